package com.mirotor.antqueen.model;

/** Valuation details handed around by the result screen. */
public class EvaluationDatelsModel {
}

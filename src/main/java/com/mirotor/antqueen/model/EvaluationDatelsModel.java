package com.mirotor.antqueen.model;

public class EvaluationDatelsModel {
}

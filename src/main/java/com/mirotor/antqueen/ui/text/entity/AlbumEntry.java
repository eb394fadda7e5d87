package com.mirotor.antqueen.ui.text.entity;

public class AlbumEntry {
}

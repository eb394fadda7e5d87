package com.gavin.com.library.listener;

public interface OnGroupClickListener { void onClick(int position, int id); }

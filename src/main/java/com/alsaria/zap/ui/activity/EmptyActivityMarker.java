package com.alsaria.zap.ui.activity;

/** Empty marker class. */
public final class EmptyActivityMarker {}

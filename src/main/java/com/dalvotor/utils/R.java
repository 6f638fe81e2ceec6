package com.dalvotor.utils;

public final class R { private R() { } }

package com.valroza.mty;

/** 定义为空 */
public final class NoOpHolder {}

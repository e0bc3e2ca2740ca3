package com.api;

/**
 * 后台任务线程
 */
public class WorkThread extends Thread {
}

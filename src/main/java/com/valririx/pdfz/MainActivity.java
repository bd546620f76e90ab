package com.valririx.pdfz;

import com.getcapacitor.BridgeActivity;

/**
 * 应用启动入口 Activity（由 Capacitor BridgeActivity 承载）。
 */
public class MainActivity extends BridgeActivity {}

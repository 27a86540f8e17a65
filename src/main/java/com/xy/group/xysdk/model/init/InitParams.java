/*
 * Empty parameter type that is handed to XYApp.initApp at application start.
 */
package com.xy.group.xysdk.model.init;

public class InitParams {
}

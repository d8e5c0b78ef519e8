package com.sg.cyvidex.core.util;

/**
 * Stage layers, drawn in this order.
 */
public enum GLayer {
	ui, top
}

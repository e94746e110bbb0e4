package com.adsmogo.util;

/** Stand-in for the AdsMogo SDK's log switch (an ad service, not rebuilt). */
public class L {
	public static boolean debug;
}

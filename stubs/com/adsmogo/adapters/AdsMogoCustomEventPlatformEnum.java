package com.adsmogo.adapters;

/** Stand-in for the AdsMogo SDK's custom event platforms (an ad service, not rebuilt): none. */
public enum AdsMogoCustomEventPlatformEnum {
}

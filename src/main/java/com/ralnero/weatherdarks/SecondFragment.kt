/*
 * Declares private keys "param1" and "param2" that are usable only within this file.
 */
package com.ralnero.weatherdarks

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

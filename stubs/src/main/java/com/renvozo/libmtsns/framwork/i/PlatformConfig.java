// Stand-in for the SNS SDK's platform configuration (com.renvozo.libmtsns.framwork.i, not served). SnsUtil reads
// only its class name, to find the SDK's root package.
package com.renvozo.libmtsns.framwork.i;

public class PlatformConfig {
}

// Stand-in for the ads SDK's LoadAdError (the SDK is not served): what a request that got no ad reports.
package com.google.android.gms.ads;

public class LoadAdError {
}

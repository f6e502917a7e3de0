// Stand-in for the ad SDK's AdRequest, which is not served here. Game only declares a field of
// this type; no ad is requested or shown.
package com.google.android.gms.ads;

public class AdRequest {
}

// Stand-in for AdMob's RewardItem.
package com.google.android.gms.ads.q;

public class a_2 {
}

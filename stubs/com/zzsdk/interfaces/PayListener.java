// Stand-in for ZZPAY's listener of a billing result.
package com.zzsdk.interfaces;

public interface PayListener {
	void Result(int code, String msg);
}

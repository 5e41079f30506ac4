// Stand-in for the Baidu location SDK (not the real SDK): the request settings. Only the scan
// span is used here (the interval between fixes); the other settings are accepted and ignored.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	private int scanSpan;

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}

	int getScanSpan() {
		return scanSpan;
	}
}

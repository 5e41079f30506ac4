/*
 * Holds the single data object parsed from an item detail reply, which NewDanPingXQActivity reads
 * to fill its screen.
 */
package cn.sharesdk.demo.skuentity;

public class SkuData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}

/*
 * Holds the remote configuration in two nested beans: Adm with three interstitial ints and Aid
 * with six ad unit id strings, each exposed through plain getters and setters that the JSON binder
 * fills. Each field initializer is the fallback, so a key absent from the JSON keeps its initial
 * value. Call init after parsing: when a whole section is missing, getAdm or getAid returns null
 * until then.
 */
package qualatro.nine.com.model.config;

/**
 * The remote config (parsed by fastjson): show rules of the interstitial (adm) and the ad unit ids (aid).
 * The field values are the defaults, kept for any value the JSON leaves out.
 */
public class ConfigBean {
	private Adm adm;
	private Aid aid;

	/** Gives missing parts their defaults. */
	public void init() {
		if (adm == null) adm = new Adm();
		if (aid == null) aid = new Aid();
	}

	public Adm getAdm() { return adm; }
	public void setAdm(Adm adm) { this.adm = adm; }
	public Aid getAid() { return aid; }
	public void setAid(Aid aid) { this.aid = aid; }

	/**
	 * Defaults are 7, 10 and 7; nothing here checks their range, so any int the JSON supplies is
	 * kept as it is.
	 */
	public static class Adm {
		private int homeShowInterstitialprobability = 7;
		private int saveShowInterstitialTotal = 10;
		private int saveShowInterstitialprobability = 7;

		public int getHomeShowInterstitialprobability() { return homeShowInterstitialprobability; }
		public void setHomeShowInterstitialprobability(int v) { homeShowInterstitialprobability = v; }
		public int getSaveShowInterstitialTotal() { return saveShowInterstitialTotal; }
		public void setSaveShowInterstitialTotal(int v) { saveShowInterstitialTotal = v; }
		public int getSaveShowInterstitialprobability() { return saveShowInterstitialprobability; }
		public void setSaveShowInterstitialprobability(int v) { saveShowInterstitialprobability = v; }
	}

	public static class Aid {
		// AdMob's public sample ad units; the Facebook ids are placeholders.
		private String admobHomeBigBanner = "ca-app-pub-3940256099942544/6300978111";
		private String admobMediationInterstitial = "ca-app-pub-3940256099942544/1033173712";
		private String admobMediationBanner = "ca-app-pub-3940256099942544/6300978111";
		private String admobNativeSave = "ca-app-pub-3940256099942544/2247696110";
		private String fbHomeBanner = "fb_home_banner";
		private String fbNativeSave = "fb_native_save";

		public String getAdmobHomeBigBanner() { return admobHomeBigBanner; }
		public void setAdmobHomeBigBanner(String v) { admobHomeBigBanner = v; }
		public String getAdmobMediationInterstitial() { return admobMediationInterstitial; }
		public void setAdmobMediationInterstitial(String v) { admobMediationInterstitial = v; }
		public String getAdmobMediationBanner() { return admobMediationBanner; }
		public void setAdmobMediationBanner(String v) { admobMediationBanner = v; }
		public String getAdmobNativeSave() { return admobNativeSave; }
		public void setAdmobNativeSave(String v) { admobNativeSave = v; }
		public String getFbHomeBanner() { return fbHomeBanner; }
		public void setFbHomeBanner(String v) { fbHomeBanner = v; }
		public String getFbNativeSave() { return fbNativeSave; }
		public void setFbNativeSave(String v) { fbNativeSave = v; }
	}
}

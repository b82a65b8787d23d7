/*
 * Application subclass that sets up shared services once per process: onCreate configures the
 * image loader and its holder, creates the save and download directories, sets up the gallery
 * picker, publishes itself as the static instance, starts the TCAgent analytics agent and loads
 * the app configuration last. The directory fields begin as bare folder names, and onCreate
 * replaces the path fields with absolute paths. The configuration lives in a static field filled
 * from cached JSON or from defaults, and the analytics tracker is built lazily.
 */
package qualatro.nine.com;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.tendcloud.tenddata.TCAgent;

import qualatro.nine.com.core.FaceDataCachePrefs;
import qualatro.nine.com.core.GalleryImageLoader;
import qualatro.nine.com.core.ImageLoaderHolder;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.config.ConfigBean;

import java.io.File;

public class AppContext extends Application {

	public static String saveDirName = "NineQualaTro";
	public static String appDirName = "NineQualaTro";
	/**
	 * Holds only a name until onCreate sets the absolute download path.
	 */
	public static String downloadDirPath = "NineQualaTro_Download";
	public static String downloadDirName = "NineQualaTro_Download";
	/**
	 * Set only after the image loader and gallery setup in onCreate, so getInstance returns null
	 * before then.
	 */
	private static AppContext instance = null;
	private static ConfigBean config = null; // 应用全局配置
	private Tracker tracker;

	public static AppContext getInstance() {
		return AppContext.instance;
	}

	/**
	 * Reads the "config" entry from FaceDataCachePrefs and parses it with fastjson; a bean lacking
	 * its adm or aid part gets init(). Exceptions are printed and swallowed, and if config is
	 * still null at the end a default bean is created and initialized.
	 */
	public void loadConfig() {
		try {
			String config_str = FaceDataCachePrefs.getFaceDataCache(getApplicationContext()).getString("config", "");
			if (!TextUtils.isEmpty(config_str)) {
				AppContext.config = JSON.parseObject(config_str, ConfigBean.class);
				if (config != null && (config.getAdm() == null || config.getAid() == null)) {
					AppContext.config.init();
					 System.out.println("ConfigBean update success sConfig init");
				}
				System.out.println("HomeShowInterstitialprobability:" + config.getAdm().getHomeShowInterstitialprobability());
			}
		} catch (Exception e) { 
			System.out.println("ConfigBean error," + e.getMessage());
			e.printStackTrace();
		}
		// 使用默认配置
		if (config == null) {
			AppContext.config = new ConfigBean();
			AppContext.config.init();
		}
	}

	public ConfigBean getConfig() {
		return AppContext.config;
	}

	public void initGalleryFinal() {
		int primaryColor = android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);

		ThemeConfig themeConfig = new ThemeConfig.Builder().a(primaryColor).f(R.drawable.ic_camera).build();
		GalleryImageLoader mImageLoader = new GalleryImageLoader();

		FunctionConfig functionConfig = new FunctionConfig.Builder().d(true).a(false).b(false).c(false).e(false).f(false).build();

		CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), mImageLoader, themeConfig).setFunctionConfig(functionConfig).build();
		GalleryFinal.init(coreConfig);
	}

	public void initImageLoader() {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				getApplicationContext());
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes; with LIFO order the most recently requested image
		// is loaded first.
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);

		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(config.build());
	}

	/**
	 * Synchronized so that concurrent first calls create a single tracker from
	 * R.xml.global_tracker.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			tracker = analytics.newTracker(R.xml.global_tracker);
		}
		return tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// image loader
		initImageLoader();
		ImageLoaderHolder.getInstance().init(getApplicationContext());

		File appDir = null; // 文件存储目录
		// Uses the external storage root when it is mounted and the app-private files directory
		// otherwise; both folders below are created under that root.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			appDir = Environment.getExternalStorageDirectory();
		} else {
			appDir = getFilesDir();
		}

		File saveDir = new File(appDir, saveDirName);
		if (!saveDir.isDirectory()) {
			saveDir.mkdirs();
		}
		saveDirName = saveDir.getAbsolutePath();
		System.out.println("savedir:" + saveDirName.toString());

		File downloadDir = new File(appDir, downloadDirName);
		if (!downloadDir.isDirectory()) {
			downloadDir.mkdirs();
		}
		downloadDirPath = downloadDir.getAbsolutePath();

		initGalleryFinal();
		AppContext.instance = this;

		// tongji
		 TCAgent.init(this);
		loadConfig();
	}
}

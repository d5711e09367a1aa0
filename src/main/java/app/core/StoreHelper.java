/*
 * Opens store listings, builds the fixed menu list, composes a feedback email and shows simple
 * alerts. openStore chooses RuStore or Play by isRuStoreBuild, which returns false, so it always
 * opens Play. Play links try the market scheme first and fall back to the web listing. Callers may
 * append extra query text such as an encoded referrer.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.norvinia.poliglot16.AppController;

import app.config.AppUtils;
import app.config.StringIds;
import app.payment.ui.HeaderItem;
import app.payment.ui.ListItem;
import app.payment.ui.OptionItem;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreHelper {
	/**
	 * The list returned is always the fixed one built by getFixedAppsList.
	 */
	public static ArrayList<ListItem> getMoreAppsList() {
		HashMap plist = AppUtils.loadHashFromFile(AppUtils.getAppEdition() + "_poliglot.plist");
		ArrayList apps = (ArrayList) plist.get("more_apps");
		return getFixedAppsList();
	}

	public static void openStore(Context context, String packageName) {
		if (isRuStoreBuild()) {
			openRuStore(context, packageName, "");
		} else {
			openPlayStore(context, packageName, "");
		}
	}

	/**
	 * The web URI is used when no installed app handles the market scheme; the suffix is appended
	 * to both URIs.
	 */
	public static void openPlayStore(Context context, String packageName, String suffix) {
		try {
			context.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName +
							suffix)));
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google" +
							".com/store/apps/details?id=" + packageName + suffix)));
		}
	}

	/**
	 * If no app can open the link, the exception is swallowed and nothing is shown.
	 */
	public static void openRuStore(Context context, String packageName, String suffix) {
		try {
			context.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.rustore.ru/app/" +
							packageName + suffix)));
		} catch (android.content.ActivityNotFoundException ignored) {

		}
	}

	public static void openFullVersion(Activity activity) {
		// The encoded campaign string becomes a single referrer query parameter after the package
		// ID.
		String referrer = "&referrer=" + Uri.encode("utm_source=google&utm_content=lite&utm_campaign" +
				"=august");
		openPlayStore(activity, "com.norvinia.poliglot16.full", referrer);
	}

	public static void openMakerApp(Activity activity) {
		String referrer = "&referrer=" + Uri.encode("utm_source=google&utm_content=maker&utm_campaign" +
				"=poliglot_banner");
		openPlayStore(activity, "com.happytodo.maker", referrer);
	}

	/**
	 * A NameNotFoundException from the lookup reports the package as not installed.
	 */
	public static boolean isPackageInstalled(Context context, String targetPackage) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Order: header, three items, an empty header used as a separator, a fourth item, then the
	 * code-entry row. All rows use state -1.
	 */
	private static ArrayList<ListItem> getFixedAppsList() {
		ArrayList<ListItem> appList = new ArrayList<ListItem>();
		appList.add(new HeaderItem(AppUtils.getStringResource(StringIds.menuHeader)));
		Integer state = -1;
		appList.add(new OptionItem(AppUtils.getStringResource(StringIds.item1Title), AppUtils.getStringResource(StringIds.item1Subtitle), state));
		appList.add(new OptionItem(AppUtils.getStringResource(StringIds.item2Title), AppUtils.getStringResource(StringIds.item2Subtitle), state));
		appList.add(new OptionItem(AppUtils.getStringResource(StringIds.item3Title), AppUtils.getStringResource(StringIds.item3Subtitle), state));
		appList.add(new HeaderItem(""));
		appList.add(new OptionItem(AppUtils.getStringResource(StringIds.item4Title), AppUtils.getStringResource(StringIds.item4Subtitle), state));
		appList.add(new OptionItem("Код", "Если есть", state));
		return appList;
	}

	public static boolean isRuStoreBuild() {
		return false;
	}

	public static void sendFeedbackEmail(Activity activity) {
			/* Create the Intent */
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		/* Fill it with Data */
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@service.example"});
		String subject = "";
		// Editions are matched ignoring case. An unmatched edition leaves the subject empty before
		// the full-version marker and the version name are added.
		if (AppUtils.getAppEdition().equalsIgnoreCase("RuEn")) {
			subject = "Полиглот 16 Базовый на Android";
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("SpEn")) {
			subject = "Spain (eng)  Android";
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuSp")) {
			subject = "Полиглот 16 Испанский на Android";
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("RuEnPro")) {
			subject = "Полиглот 16 Продвинутый на Android";
		} else if (AppUtils.getAppEdition().equalsIgnoreCase("EnRu")) {
			subject = "Polyglot Russian";
		}
		if (AppUtils.isFullVersion()) {
			subject = subject + " full ";
		}
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject + " " + AppController.versionName);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		// The rfc822 type limits the chooser to apps that handle email.
		emailIntent.setType("message/rfc822");
		activity.startActivity(Intent.createChooser(emailIntent, "Выберите почтовый клиент:"));

	}

	public static void showMessage(String title, String message, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setMessage(message).setPositiveButton("OK", null);
		builder.show();
	}

}

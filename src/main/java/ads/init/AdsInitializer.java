/*
 * Wires the Google Mobile Ads SDK into the module host. It declares the SDK's ad activity and
 * serves a shared service holder for one module id. On init it builds a WebView first. Then, if
 * the Application implements AppConfigProvider and reports debug, it registers this device as an
 * ads test device. Finally it initializes the SDK and sets its mute state from the same provider.
 */
package ads.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import config.AppConfigProvider;

import module.host.ModuleContainer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.wrapper.Module;

import app.task.ResultHolder;
import app.task.ServiceImpl;

import util.ContextUtils;

public final class AdsInitializer extends ModuleContainer {

  /**
   * Built once in the static block and shared by every instance; getModule returns it for id 4.
   */
  public static final ResultHolder serviceRegistry;

  static {
    ResultHolder moduleServices = new ResultHolder();
    ServiceImpl appResultCallback = new ServiceImpl();
    // Registers a ServiceImpl under key 500 of the holder's appOpenAds map before the field is
    // assigned.
    moduleServices.appOpenAds.put(500, appResultCallback);
    serviceRegistry = moduleServices;
  }

  @Override
  public final List<Class<? extends Activity>> getActivities() {
    return Arrays.asList(new Class[]{AdActivity.class});
  }

  @Override
  public final Module getModule(int id) {
    // Id 4 resolves to the static holder before the inherited modules lookup is consulted; any
    // other id goes to that lookup, with null when nothing is stored.
    if (id == 4) {
      return serviceRegistry;
    }
    return modules.get(id, null);
  }

  @Override
  public final void init(@NonNull Context context) {
    try {
      // Constructs a WebView with the given context and discards it; an exception is only printed,
      // so the rest of init still runs.
      new WebView(context);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Application application = ContextUtils.getApplication(context);
    if (application instanceof AppConfigProvider) {
      AppConfigProvider provider = (AppConfigProvider) application;
      if (provider.isDebug()) {
        String deviceId = "";
        String uid = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Device id is the upper-case hex MD5 of the Android ID
        try {
          MessageDigest messageDigest = MessageDigest.getInstance("MD5");
          byte[] bytes = uid.getBytes(StandardCharsets.UTF_8);

          messageDigest.update(bytes);
          byte[] digest = messageDigest.digest();
          StringBuilder sb = new StringBuilder();

          for (byte b : digest) {
            // Masking gives 0-255 and the loop pads to two hex digits, so byte 0x0A becomes "0a"
            // and the 16-byte digest yields 32 characters.
            int i = b & 0xff;
            String hexString = Integer.toHexString(i);
            while (hexString.length() < 2) {
              hexString = "0" + hexString;
            }
            sb.append(hexString);
          }
          deviceId = sb.toString();
        } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
        }

        // If MD5 was unavailable, deviceId is still empty and the check below skips the
        // test-device configuration.
        deviceId = deviceId.toUpperCase(Locale.ROOT);
        if (!TextUtils.isEmpty(deviceId)) {
          ArrayList testDeviceIds = new ArrayList<>();
          List deviceIds = Arrays.asList(new String[]{deviceId});
          testDeviceIds.clear();
          testDeviceIds.addAll(deviceIds);
          MobileAds.setRequestConfiguration(
              new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        }
      }
    }

    // Stays false, leaving ads unmuted, when the Application does not implement AppConfigProvider.
    boolean isAdsMuted = false;
    Application currentApplication = ContextUtils.getApplication(context);
    if (currentApplication instanceof AppConfigProvider) {
      AppConfigProvider provider = (AppConfigProvider) currentApplication;
      isAdsMuted = provider.isAdsMuted();
    }

    // The SDK starts initialization only on its first call; the muted state is applied after it.
    MobileAds.initialize(context);
    MobileAds.setAppMuted(isAdsMuted);
  }

  @Override
  public final void destroy() {}
}

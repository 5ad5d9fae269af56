/*
 * Exposes the native SDK as static methods, each forwarding its arguments unchanged to the
 * matching union400JNI call and returning its int result where there is one. Objects travel as
 * addresses: uni_init and uni_acc_register pass a uni_cfg_s address from getCPtr along with the
 * object. This class keeps no state; all of it lives behind union400JNI.
 */
package com.garvaren.sdk;

public class union400 {
  /**
   * A null cfg sends address 0. Passing cfg itself as well keeps that object reachable while
   * native code uses its address.
   */
  public static int uni_init(uni_cfg_s cfg) {
    return union400JNI.uni_init(uni_cfg_s.getCPtr(cfg), cfg);
  }

  public static int isInitOk() {
    return union400JNI.isInitOk();
  }

  /**
   * Takes a uni_cfg_s the same way as uni_init, address plus object, so one record can serve both
   * calls.
   */
  public static int uni_acc_register(uni_cfg_s cfg) {
    return union400JNI.uni_acc_register(uni_cfg_s.getCPtr(cfg), cfg);
  }

  public static int uni_acc_unregister() {
    return union400JNI.uni_acc_unregister();
  }

  public static int uni_call_answer(int call_id, int code) {
    return union400JNI.uni_call_answer(call_id, code);
  }

  public static int uni_make_call(String dest_uri) {
    return union400JNI.uni_make_call(dest_uri);
  }

  public static int uni_get_make_call_callID() {
    return union400JNI.uni_get_make_call_callID();
  }

  public static int uni_call_hangup(int call_id) {
    return union400JNI.uni_call_hangup(call_id);
  }

  public static int uni_call_hangupAll() {
    return union400JNI.uni_call_hangupAll();
  }

  public static int uni_call_dial_dtmf(int call_id, String digits) {
    return union400JNI.uni_call_dial_dtmf(call_id, digits);
  }

  public static int uni_mute() {
    return union400JNI.uni_mute();
  }

  public static int uni_unMute() {
    return union400JNI.uni_unMute();
  }

  public static int uni_deInitUni() {
    return union400JNI.uni_deInitUni();
  }

  public static int uni_recorder_start(String path) {
    return union400JNI.uni_recorder_start(path);
  }

  /**
   * Returns nothing, so unlike the int-returning methods there is no status to check.
   */
  public static void uni_recorder_stop() {
    union400JNI.uni_recorder_stop();
  }

  public static void uni_network_change() {
    union400JNI.uni_network_change();
  }

  public static void uni_codec_set_priority(String codec_name, int priority) {
    union400JNI.uni_codec_set_priority(codec_name, priority);
  }

  public static int unicall_call_answer(int call_id, int code) {
    return union400JNI.unicall_call_answer(call_id, code);
  }

  public static int initUniThread() {
    return union400JNI.initUniThread();
  }

  public static int uni_resolver(String method, String domain) {
    return union400JNI.uni_resolver(method, domain);
  }

  public static void uni_tone_ringback_play() {
    union400JNI.uni_tone_ringback_play();
  }

  public static void uni_tone_ringback_stop() {
    union400JNI.uni_tone_ringback_stop();
  }

  /**
   * digit crosses as a Java char, a 16-bit value.
   */
  public static void uni_tone_digit_play(char digit) {
    union400JNI.uni_tone_digit_play(digit);
  }

  /**
   * Like the other void setters below, it gives the caller no result.
   */
  public static void setUniUDPLog(int level) {
    union400JNI.setUniUDPLog(level);
  }

  public static void uni_udp_log(String section, String msg) {
    union400JNI.uni_udp_log(section, msg);
  }

  public static int uni_upload_status_init(String account, int interval) {
    return union400JNI.uni_upload_status_init(account, interval);
  }

  public static void uni_upload_status_log(String current_msg, int current_code, String account, int interval) {
    union400JNI.uni_upload_status_log(current_msg, current_code, account, interval);
  }

  public static int uni_set_snd_dev(int capture_dev, int playback_dev) {
    return union400JNI.uni_set_snd_dev(capture_dev, playback_dev);
  }

  public static int uni_set_null_snd_dev() {
    return union400JNI.uni_set_null_snd_dev();
  }

  public static int uni_call_set_hold(int call_id) {
    return union400JNI.uni_call_set_hold(call_id);
  }

  public static int uni_call_reinvite(int call_id) {
    return union400JNI.uni_call_reinvite(call_id);
  }

  public static int uni_list_devices() {
    return union400JNI.uni_list_devices();
  }

  /**
   * Takes callId as long while the other call methods take int call_id, so callers holding an int
   * widen it here.
   */
  public static int uni_play_file(long callId, String wavpath) {
    return union400JNI.uni_play_file(callId, wavpath);
  }

  public static void uni_stop_play() {
    union400JNI.uni_stop_play();
  }

  /**
   * Both arguments are forwarded as given, with no range check on the Java side.
   */
  public static void uni_setNetWorkMonitor(int period, int max_status_count) {
    union400JNI.uni_setNetWorkMonitor(period, max_status_count);
  }

  public static void uni_setNetWorkMonitorFlag(int flag) {
    union400JNI.uni_setNetWorkMonitorFlag(flag);
  }

  public static void uni_setHeartbeat_flag(int flag) {
    union400JNI.uni_setHeartbeat_flag(flag);
  }

}

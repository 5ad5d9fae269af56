// Stand-in for the SIP SDK's JNI bridge (the native library is not part of this build, and a
// `native` method would throw UnsatisfiedLinkError on a host JVM). The SDK is a device: these are
// plain Java statics with the wrappers' signatures that do nothing and return 0, 0L or null, except
// that initUniThread()/uni_deInitUni() switch the flag isInitOk() reports (1 once the SDK thread is
// up), which UNISDKManager's stand-in sets when it is initialized, and that answering and hanging
// up calls go to UNISDKManager's stand-in, which holds the calls.
package com.garvaren.sdk;

/**
 * Mirrors the SDK's JNI entry points as plain statics that return 0, 0L or null or do nothing,
 * except that initUniThread and uni_deInitUni set the flag isInitOk returns to 1 and 0, and
 * uni_call_answer and uni_call_hangupAll forward to UNISDKManager's shared instance, which holds
 * the calls.
 */
public class union400JNI {
  /**
   * Volatile so that a value set on one thread is seen by any thread that later calls isInitOk.
   */
  private static volatile int initOk;

  public static int isInitOk() { return initOk; }
  public static int uni_acc_unregister() { return 0; }
  public static int uni_get_make_call_callID() { return 0; }
  public static int uni_call_hangupAll() { return com.garvaren.sdkcb.UNISDKManager.getUnisdkManager().hangUpAll(); }
  public static int uni_mute() { return 0; }
  public static int uni_unMute() { return 0; }
  public static int uni_deInitUni() { initOk = 0; return 0; }
  public static int initUniThread() { initOk = 1; return 0; }
  public static int uni_set_null_snd_dev() { return 0; }
  public static int uni_list_devices() { return 0; }
  public static int uni_init(long cfg, uni_cfg_s cfg_) { return 0; }
  public static int uni_acc_register(long cfg, uni_cfg_s cfg_) { return 0; }
  public static int uni_call_answer(int call_id, int code) { return com.garvaren.sdkcb.UNISDKManager.getUnisdkManager().answer(call_id, code); }
  /**
   * Unlike uni_call_answer, this answer does not reach UNISDKManager; it returns 0 and leaves that
   * manager's calls as they were.
   */
  public static int unicall_call_answer(int call_id, int code) { return 0; }
  public static int uni_make_call(String dest_uri) { return 0; }
  /**
   * Hanging up a single call is not forwarded, so the call stays in UNISDKManager; only
   * uni_call_hangupAll reaches that manager.
   */
  public static int uni_call_hangup(int call_id) { return 0; }
  public static int uni_call_dial_dtmf(int call_id, String digits) { return 0; }
  public static int uni_recorder_start(String path) { return 0; }
  public static int uni_resolver(String method, String domain) { return 0; }
  public static int uni_upload_status_init(String account, int interval) { return 0; }
  public static int uni_set_snd_dev(int capture_dev, int playback_dev) { return 0; }
  public static int uni_call_set_hold(int call_id) { return 0; }
  public static int uni_call_reinvite(int call_id) { return 0; }
  public static int uni_play_file(long callId, String wavpath) { return 0; }
  public static void uni_recorder_stop() { }
  public static void uni_network_change() { }
  public static void uni_codec_set_priority(String codec_name, int priority) { }
  public static void uni_tone_ringback_play() { }
  public static void uni_tone_ringback_stop() { }
  public static void uni_tone_digit_play(char digit) { }
  public static void setUniUDPLog(int level) { }
  public static void uni_udp_log(String section, String msg) { }
  public static void uni_upload_status_log(String current_msg, int current_code, String account, int interval) { }
  public static void uni_stop_play() { }
  public static void uni_setNetWorkMonitor(int period, int max_status_count) { }
  public static void uni_setNetWorkMonitorFlag(int flag) { }
  public static void uni_setHeartbeat_flag(int flag) { }
  public static long new_uni_cfg_s() { return 0L; }
  public static void delete_uni_cfg_s(long jarg1) { }
  /**
   * Every uni_cfg_s, uni_callback and file_reader_port setter here drops its value, and each
   * getter returns null, 0 or 0L, so a value read back is never the one that was set, unlike the
   * native struct fields these methods mirror.
   */
  public static void uni_cfg_s_sip_domain_set(long jarg1, uni_cfg_s jarg1_, String jarg2) { }
  public static String uni_cfg_s_sip_domain_get(long jarg1, uni_cfg_s jarg1_) { return null; }
  public static void uni_cfg_s_sip_user_set(long jarg1, uni_cfg_s jarg1_, String jarg2) { }
  public static String uni_cfg_s_sip_user_get(long jarg1, uni_cfg_s jarg1_) { return null; }
  public static void uni_cfg_s_sip_passwd_set(long jarg1, uni_cfg_s jarg1_, String jarg2) { }
  public static String uni_cfg_s_sip_passwd_get(long jarg1, uni_cfg_s jarg1_) { return null; }
  public static void uni_cfg_s_cport_set(long jarg1, uni_cfg_s jarg1_, int jarg2) { }
  public static int uni_cfg_s_cport_get(long jarg1, uni_cfg_s jarg1_) { return 0; }
  public static void uni_cfg_s_sport_set(long jarg1, uni_cfg_s jarg1_, int jarg2) { }
  public static int uni_cfg_s_sport_get(long jarg1, uni_cfg_s jarg1_) { return 0; }
  public static void uni_cfg_s_log_level_set(long jarg1, uni_cfg_s jarg1_, int jarg2) { }
  public static int uni_cfg_s_log_level_get(long jarg1, uni_cfg_s jarg1_) { return 0; }
  public static void uni_cfg_s_cb_set(long jarg1, uni_cfg_s jarg1_, long jarg2, uni_callback jarg2_) { }
  public static long uni_cfg_s_cb_get(long jarg1, uni_cfg_s jarg1_) { return 0L; }
  public static long new_uni_callback() { return 0L; }
  public static void delete_uni_callback(long jarg1) { }
  public static void uni_callback_on_incoming_call_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_incoming_call_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_call_state_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_call_state_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_uni_reg_state_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_uni_reg_state_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_dtmf_digit_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_dtmf_digit_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_uni_rtp_transport_error_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_uni_rtp_transport_error_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_uni_isSystemTalking_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_uni_isSystemTalking_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_uni_sdk_msg_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_uni_sdk_msg_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static void uni_callback_on_uni_sdk_msg2_set(long jarg1, uni_callback jarg1_, long jarg2) { }
  public static long uni_callback_on_uni_sdk_msg2_get(long jarg1, uni_callback jarg1_) { return 0L; }
  public static long new_file_reader_port() { return 0L; }
  public static void delete_file_reader_port(long jarg1) { }
  public static void file_reader_port_base_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_base_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_fmt_tag_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_fmt_tag_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_bytes_per_sample_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_bytes_per_sample_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_eof_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_eof_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_bufsize_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_bufsize_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_fsize_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_fsize_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_fpos_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_fpos_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_fd_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_fd_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_cb_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_cb_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_options_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_options_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_start_data_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_start_data_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_data_len_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_data_len_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_data_left_set(long jarg1, file_reader_port jarg1_, long jarg2) { }
  public static long file_reader_port_data_left_get(long jarg1, file_reader_port jarg1_) { return 0L; }
  public static void file_reader_port_buf_set(long jarg1, file_reader_port jarg1_, String jarg2) { }
  public static String file_reader_port_buf_get(long jarg1, file_reader_port jarg1_) { return null; }
  public static void file_reader_port_readpos_set(long jarg1, file_reader_port jarg1_, String jarg2) { }
  public static String file_reader_port_readpos_get(long jarg1, file_reader_port jarg1_) { return null; }
  public static void file_reader_port_eofpos_set(long jarg1, file_reader_port jarg1_, String jarg2) { }
  public static String file_reader_port_eofpos_get(long jarg1, file_reader_port jarg1_) { return null; }
}

package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pjmedia_wave_fmt_tag {
  /**
   * Raw native address; 0 means null. The futureUse constructor argument is ignored.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pjmedia_wave_fmt_tag(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pjmedia_wave_fmt_tag() {
    swigCPtr = 0;
  }

  /**
   * Converts a possibly null wrapper into its native address, using 0 when no wrapper is given.
   */
  protected static long getCPtr(SWIGTYPE_p_pjmedia_wave_fmt_tag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_pjmedia_wave_fmt_tag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

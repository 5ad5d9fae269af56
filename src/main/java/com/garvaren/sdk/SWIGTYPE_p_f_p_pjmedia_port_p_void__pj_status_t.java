package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t {
  /**
   * Address of a native function pointer. Zero stands for null, and being transient keeps it out
   * of serialization.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t() {
    swigCPtr = 0;
  }

  /**
   * Null wrappers are passed to native code as address 0. Otherwise the stored address is
   * returned.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_f_p_pjmedia_port_p_void__pj_status_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

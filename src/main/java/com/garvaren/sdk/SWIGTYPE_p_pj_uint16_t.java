package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pj_uint16_t {
  /**
   * Address of the native value. A wrapper made with the no-argument constructor holds 0.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pj_uint16_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_uint16_t() {
    swigCPtr = 0;
  }

  /**
   * Maps null to address 0, so callers need no separate null check before native calls.
   */
  protected static long getCPtr(SWIGTYPE_p_pj_uint16_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_pj_uint16_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

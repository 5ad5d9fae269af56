package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pj_uint32_t {
  /**
   * Stores the native address. It is transient and never freed by this class.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pj_uint32_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_uint32_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pj_uint32_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the address for null-safe hand-off. The field is not reset, so getCPtr still returns
   * it.
   */
  protected static long swigRelease(SWIGTYPE_p_pj_uint32_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pj_oshandle_t {
  /**
   * Native handle address. The constructor flag is ignored, and 0 is used for null.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pj_oshandle_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_oshandle_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pj_oshandle_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Identical to getCPtr. No ownership is transferred, and the stored address stays in place.
   */
  protected static long swigRelease(SWIGTYPE_p_pj_oshandle_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

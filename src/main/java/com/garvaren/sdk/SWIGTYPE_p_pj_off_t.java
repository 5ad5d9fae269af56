package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pj_off_t {
  /**
   * Raw native address. It is transient, so serializing the wrapper drops it.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pj_off_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_off_t() {
    swigCPtr = 0;
  }

  /**
   * Null becomes 0, so a missing wrapper reaches native code as a null pointer.
   */
  protected static long getCPtr(SWIGTYPE_p_pj_off_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_pj_off_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pj_bool_t {
  /**
   * Holds the native address only. The default constructor leaves it at 0, the null pointer.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pj_bool_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pj_bool_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_pj_bool_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the address without releasing it. The wrapper keeps its value and frees no native
   * memory.
   */
  protected static long swigRelease(SWIGTYPE_p_pj_bool_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

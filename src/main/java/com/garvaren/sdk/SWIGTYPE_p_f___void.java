package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f___void {
  /**
   * Native address held by this wrapper. Zero means a null pointer, and it is never serialized.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f___void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f___void() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for a null wrapper, otherwise the stored address unchanged.
   */
  protected static long getCPtr(SWIGTYPE_p_f___void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_f___void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

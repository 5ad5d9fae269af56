package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f___int {
  /**
   * Native address; 0 stands for a null pointer. Being transient, it is never serialized.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f___int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f___int() {
    swigCPtr = 0;
  }

  /**
   * Null wrappers become address 0, which lets callers pass null to native code.
   */
  protected static long getCPtr(SWIGTYPE_p_f___int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_f___int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

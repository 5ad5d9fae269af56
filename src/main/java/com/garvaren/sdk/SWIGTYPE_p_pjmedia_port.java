package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_pjmedia_port {
  /**
   * Native port address. The default constructor stores 0, which native code treats as null.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_pjmedia_port(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_pjmedia_port() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for a null wrapper, otherwise the stored address, without copying or freeing.
   */
  protected static long getCPtr(SWIGTYPE_p_pjmedia_port obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_pjmedia_port obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

package com.garvaren.sdk;

/**
 * This can be used to represent a particular pointer regardless the pointer type
 * and regardless the pointer's const/volatile state.
 */
public class SWIGTYPE_p_f_char__void {
  /**
   * Raw native address. The flag passed to the constructor is ignored; only this value is stored.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_char__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_char__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_char__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the same address as getCPtr; nothing is freed or cleared.
   */
  protected static long swigRelease(SWIGTYPE_p_f_char__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

/*
 * Bus event variant of UserState whose isVisitor() is always true.
 */
package com.yx.basic.common;

/*package*/class VisitorState extends UserManager.UserState {
  VisitorState(UserManager userManager) {
    // Binds the inner UserState to the given manager instance.
    userManager.super();
  }

  @Override
  public boolean isVisitor() {
    return true;
  }
}

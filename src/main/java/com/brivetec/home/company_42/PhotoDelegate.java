/*
 * Lets a PhotoFragment ask its hosting activity to close the photo view.
 */
package com.brivetec.home.company_42;

public interface PhotoDelegate {
    void onClickClose();
}

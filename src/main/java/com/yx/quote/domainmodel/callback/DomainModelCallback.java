/*
 * Hands a DomainModelStream to its receiver through onDomainModelResponse, its single method.
 */
package com.yx.quote.domainmodel.callback;

import com.yx.quote.domainmodel.base.DomainModelStream;

public interface DomainModelCallback {
    void onDomainModelResponse(DomainModelStream stream);
}

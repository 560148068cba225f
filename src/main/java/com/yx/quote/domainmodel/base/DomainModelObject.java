package com.yx.quote.domainmodel.base;

/**
 * Base of the quote domain model objects.
 */
public class DomainModelObject {
}

package share

/** One entry of the share panel (LayoutHandler's rows). */
class ShareItem

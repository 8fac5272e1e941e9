package app.editcontent

// The drag handles of CardContentAdapter's rows, one listener per block type.
typealias HeaderDragTouchListener = ImageHeaderTouchListener
typealias PhotoDragTouchListener = MediaTouchListener
typealias ParagraphDragTouchListener = TextTouchListener
typealias LinkDragTouchListener = LinkTouchListener
typealias EmailDragTouchListener = EmailTouchListener
typealias PhoneDragTouchListener = PhoneTouchListener
typealias VideoDragTouchListener = SocialIconTouchListener
typealias ContactFormDragTouchListener = ButtonTouchListener

package app.model

/**
 * One preset of the card background's gradient: two or three #RRGGBB stops, the angle in degrees
 * (CSS style: 0 runs to the top, 90 to the right, 180 to the bottom) and the thumbnail's corner
 * radius in pixels.
 */
class GradientPreset(
    val colors: Array<String>,
    val angle: Int = 180,
    val cornerRadius: Float = 16f,
)

package returntimeframes

/**
 * The part of the day a return pickup is scheduled for (the same frames as the domain's TimeFrame
 * and order.DayPeriod); parcelled by constant name.
 */
enum class ReturnTimeFrame {
    MORNING,
    AFTERNOON,
    UNDEFINED
}

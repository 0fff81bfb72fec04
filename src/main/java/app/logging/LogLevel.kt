package app.logging

// Severity levels in ascending order; Logger2 compares them by this order.
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
}

package za

/** The result screen's name for the one HistoryViewModel. */
typealias HistoryViewModel = app.viewmodel.HistoryViewModel

/*
 * The app's report callbacks name the stored report ReportData; it is the same thing as the
 * stand-in instrumentation.InstrumentData (id = file name, timestamp), so the name points there.
 */
package app.report

typealias ReportData = instrumentation.InstrumentData

package app.network

import app.model.ConnectionData

/** A field holding a comma, quote or line break is quoted, its quotes doubled, so the columns stay in place. */
fun csvField(value: String): String =
    if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
        "\"" + value.replace("\"", "\"\"") + "\""
    } else {
        value
    }

/** The contact with each text field of an exported row, its card's among them, made safe for CSV. */
fun ConnectionData.quotedForCsv(): ConnectionData = copy(
    name = name?.let(::csvField),
    email = email?.let(::csvField),
    phone = phone?.let(::csvField),
    jobTitle = jobTitle?.let(::csvField),
    company = company?.let(::csvField),
    card = card?.copy(
        name = card.name?.let(::csvField),
        jobTitle = card.jobTitle?.let(::csvField),
        companyName = card.companyName?.let(::csvField),
    ),
)

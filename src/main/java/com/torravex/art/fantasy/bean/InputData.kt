/*
 * Immutable settings record: prompt texts, scheduler name, and integer width, height, steps,
 * output count and guidance.
 */
package com.torravex.art.fantasy.bean

data class InputData(
    val guidance_scale: Int,
    val height: Int,
    val negative_prompt: String,
    val num_inference_steps: Int,
    val num_outputs: Int,
    val prompt: String,
    val scheduler: String,
    val width: Int
)

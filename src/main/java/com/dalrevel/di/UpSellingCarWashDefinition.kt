/*
 * Koin definition that builds ProductViewModel with no injected constructor dependencies.
 */
package com.dalrevel.di

import com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel
import org.koin.core.definition.Definition

internal val UpSellingCarWashDefinition: Definition<ProductViewModel> = { ProductViewModel() }

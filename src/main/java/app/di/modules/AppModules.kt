/*
 * Koin modules wire the view model to a shared repository and remote data source.
 */
package app.di.modules

import app.feedback.data.FeedbackRepository
import app.feedback.data.remote.FeedbackRemoteDataSource
import com.eeegdg.kllkfd.FeedbackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val factoryDefinition = module {
    // get() resolves the repository singleton from the other module.
    viewModel { FeedbackViewModel(get()) }
}

val singleDefinition = module {
    single { FeedbackRemoteDataSource() }
    single { FeedbackRepository(get()) }
}

val definitions = listOf(factoryDefinition, singleDefinition)

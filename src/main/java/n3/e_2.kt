// okio.FileSystem (g = list, h = metadata, d = delete)
package n3

typealias e_2 = okio.FileSystem

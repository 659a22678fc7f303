/*
 * Entrada dos substitutos das bibliotecas nativas (5DTGlove.c e Haptic.c): a variavel de ambiente
 * tem os valores ou o caminho de um arquivo que os tem, lido a cada chamada.
 */
#include <stdio.h>
#include <stdlib.h>

static void leEntrada(const char *variavel, char *texto, size_t tamanho)
{
    const char *entrada = getenv(variavel);
    FILE *arquivo = entrada ? fopen(entrada, "r") : NULL;

    texto[0] = '\0';
    if (arquivo) {
        size_t n = fread(texto, 1, tamanho - 1, arquivo);
        texto[n] = '\0';
        fclose(arquivo);
    } else if (entrada) {
        snprintf(texto, tamanho, "%s", entrada);
    }
}
